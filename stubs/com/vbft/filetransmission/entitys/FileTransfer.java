// Stand-in for the maker's transfer library: the description of a file that is sent ahead of its bytes.
package com.vbft.filetransmission.entitys;

import java.io.File;
import java.io.Serializable;

public class FileTransfer implements Serializable {
    private final String filePath;
    private final String fileName;
    private final long fileSize;
    private String md5;
    private String senderName;

    public FileTransfer(File file) {
        filePath = file.getPath();
        fileName = file.getName();
        fileSize = file.length();
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String toString() {
        return "FileTransfer{fileName='" + fileName + "', fileSize=" + fileSize + ", md5='" + md5
                + "', senderName='" + senderName + "'}";
    }
}
