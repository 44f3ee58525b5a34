/*
 * Holds system messages as a list of entries of title, content and creation time, which
 * MessageSystemAdapter shows one per row.
 */
package com.ixmeren.beedao_staff.data;

import java.util.List;

public class MessageSystemBean {
    private List<MessageCon> list;

    public List<MessageCon> getList() {
        return list;
    }

    public static class MessageCon {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
