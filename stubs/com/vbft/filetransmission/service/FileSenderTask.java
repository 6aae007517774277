// Stand-in for the maker's transfer library: computes the file's MD5, connects to the receiver at ip:PORT, writes
// the FileTransfer and then the file's bytes on one ObjectOutputStream, and reports each step to the listener.
package com.vbft.filetransmission.service;

import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;

public class FileSenderTask implements Runnable {
    public static final int PORT = 38975;

    private final FileTransfer fileTransfer;
    private final String ip;
    private final OnTransferChangeListener listener;

    public FileSenderTask(FileTransfer fileTransfer, String ip, OnTransferChangeListener listener) {
        this.fileTransfer = fileTransfer;
        this.ip = ip;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.onStartComputeMD5(fileTransfer);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(fileTransfer.getFilePath())) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    digest.update(buffer, 0, n);
                }
            }
            fileTransfer.setMd5(String.format("%032x", new BigInteger(1, digest.digest())));

            listener.onStartTransfer(fileTransfer);
            try (Socket socket = new Socket(); InputStream in = new FileInputStream(fileTransfer.getFilePath())) {
                socket.connect(new InetSocketAddress(ip, PORT), 10000);
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                out.writeObject(fileTransfer);
                long total = fileTransfer.getFileSize(), sent = 0, start = System.currentTimeMillis();
                long lastTime = start, lastSent = 0;
                int percent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("transfer cancelled");
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    int newPercent = (int) (sent * 100 / total);
                    if (newPercent != percent) {
                        long now = System.currentTimeMillis(), elapsed = Math.max(now - start, 1);
                        double speed = (sent - lastSent) * 1000.0 / Math.max(now - lastTime, 1);
                        double averageSpeed = sent * 1000.0 / elapsed;
                        listener.onProgressChanged(fileTransfer, sent, newPercent, speed, elapsed, averageSpeed,
                                (long) ((total - sent) * 1000 / averageSpeed));
                        percent = newPercent;
                        lastTime = now;
                        lastSent = sent;
                    }
                }
                out.flush();
            }
            listener.onTransferSucceed(fileTransfer);
        } catch (Exception e) {
            listener.onTransferFailed(fileTransfer, e);
        }
    }
}
