/*
 * Mutable pair of store id and name. A new instance holds id 0 and a null name until the setters
 * run.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 门店：登录时由集团及其子集团填入，供各页面的门店下拉框使用
 */
public class StoreData {
    private int id;//门店(集团)Id
    private String name;//门店名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
