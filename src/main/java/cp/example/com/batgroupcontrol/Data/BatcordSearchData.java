/*
 * Read-only list of matching battery ids; null until filled.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * 电池ID模糊查询的应答，Data 为匹配到的电池ID
 */
public class BatcordSearchData {
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }
}
