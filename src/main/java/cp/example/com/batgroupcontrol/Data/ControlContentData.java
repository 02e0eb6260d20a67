/*
 * Mutable single-string cell; UserContentData inherits it unchanged.
 */
package cp.example.com.batgroupcontrol.Data;

/**
 * 柜子表格中的一个内容单元格
 */
public class ControlContentData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
