package com.ixrebex.androidapp.been.gsbeen;

import com.ixrebex.androidapp.utils.StringUtils;

public class ChatItemBeen {
    private String chatName;
    private String chatMessage;
    private final int imgUrlStart;
    private final int imgUrlEnd;


    /**
     * chatMessage must not be null, because the constructor calls indexOf on it straight away.
     */
    public ChatItemBeen(String chatName, String chatMessage) {
        this.chatName = chatName;
        this.chatMessage = chatMessage;
        this.imgUrlStart = this.chatMessage.indexOf("#start");
        this.imgUrlEnd = this.chatMessage.indexOf("#end");
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatMessage() {
        if (imgUrlStart == -1 || imgUrlEnd < imgUrlStart) {
            return chatMessage;
        }
        // The 4 skips the four characters of "#end", so the text before the start marker and after
        // the end marker is returned, without the markers and the URL between them.
        return chatMessage.substring(0, imgUrlStart) + chatMessage.substring(imgUrlEnd + 4, chatMessage.length());
    }

    /**
     * The same name always maps to the same index from 0 to 4. For example, a first md5 digit of
     * 'b' gives 11 % 5 = 1.
     */
    public int getTouXiang() {
        String md5 = StringUtils.md5(chatName);
        int x = Integer.parseInt(md5.substring(0, 1), 16);
        x = x % 5;
        return x;
    }

    public String getImgUrl() {
        // The URL starts 6 characters, the length of "#start", after the start marker and runs to
        // the end marker that follows it; without both in that order there is none.
        return imgUrlStart == -1 || imgUrlEnd < imgUrlStart ? "" : chatMessage.substring(imgUrlStart + 6, imgUrlEnd);
    }
}
