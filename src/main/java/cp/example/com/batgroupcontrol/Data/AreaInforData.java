/*
 * Read-only area record holding an integer id and a name.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 区域信息
 */
public class AreaInforData {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
