/*
 * Because onBind returns null, clients cannot bind, so the service is only started and stopped.
 */
package cp.example.com.batgroupcontrol.Server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 消息推送服务，离开人员管理页面时被停止
 */
public class MessagePush extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
