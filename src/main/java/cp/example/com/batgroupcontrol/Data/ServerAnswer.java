/*
 * Getters only. A field never filled reads as Res 0, which is not success, with null strings.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 服务器应答的公共部分：Res 为 1 表示成功，Msg 为失败原因，AuthToken 为会话令牌
 */
public class ServerAnswer {
    private int Res;
    private String Msg;
    private String AuthToken;

    public int getRes() {
        return Res;
    }

    public String getMsg() {
        return Msg;
    }

    public String getAuthToken() {
        return AuthToken;
    }
}
