/*
 * Mutable name and value pair. UserItemAdapter writes getName into user_info_name and getValue
 * into user_info_value.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 人员详情列表的一行：项目名与值
 */
public class UserItemData {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
