/*
 * Mutable holder for one name, null until setName runs.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 人员表格左侧的名称列
 */
public class GroupAccountData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
