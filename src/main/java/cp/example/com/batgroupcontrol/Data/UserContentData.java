package cp.example.com.batgroupcontrol.Data;

/**
 * 人员表格中的一个内容单元格
 */
public class UserContentData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
