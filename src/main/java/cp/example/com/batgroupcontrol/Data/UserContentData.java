package cp.example.com.batgroupcontrol.Data;

/**
 * 人员表格中的一个内容单元格，与柜子表格的单元格相同
 */
public class UserContentData extends ControlContentData {
}
