// Stand-in for the maker's transfer library: what a transfer reports as it goes.
package com.vbft.filetransmission.utils.transfer;

import com.vbft.filetransmission.entitys.FileTransfer;

public interface OnTransferChangeListener {
    void onProgressChanged(FileTransfer fileTransfer, long bytesOverall, int percent, double speed, long elapsedTime,
                           double averageSpeed, long remainingTime);

    void onReceiveFileTransfer(FileTransfer fileTransfer);

    void onStartComputeMD5(FileTransfer fileTransfer);

    void onStartTransfer(FileTransfer fileTransfer);

    void onTransferFailed(FileTransfer fileTransfer, Exception e);

    void onTransferSucceed(FileTransfer fileTransfer);
}
