/*
 * Writes print output bytes to a file through a buffered stream. init parses a tab-separated
 * parameter into a file path and an overwrite flag. connect opens the stream, the write calls
 * append bytes, and flush pushes buffered bytes to the file. disconnect flushes, closes and drops
 * both the stream and the file, so after it the write calls return 0 until init and connect run
 * again.
 */
package jp.co.dalvalio.pp.print;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

public class CPPStdPrintSysPortDriverFile implements IPPStdPrintSysPortDriver {

    File f = null;
    BufferedOutputStream fos = null;
    /**
     * Overwrite flag: 1 by default; 0 makes connect refuse an existing file, and an unparsable
     * value given to init also becomes 0.
     */
    int m_iOverwrite = 1;

    public CPPStdPrintSysPortDriverFile() {
    }

    @Override
    public int flush() {
        try {
            this.fos.flush();
            return 1;
        } catch (IOException e_io) {
            e_io.printStackTrace();
            throw new RuntimeException("ポートファイルドライバにてフラッシュ時にエラー。");
        }
    }

    @Override
    public int init(String szParam) {
        // A null or empty parameter returns 0 and leaves the file and flag unchanged.
        if (szParam == null || szParam.length() == 0) {
            return 0;
        }
        String[] szaParam = CMyUtil.split(szParam, '\t');
        if (szaParam.length == 0) {
            return 0;
        }
        // szaParam [0] --- file name
        // szaParam [1] --- Overwrite?
        // on success 1 on fail 0
        this.f = new File(szaParam[0]);
        // For "out.prn\t0" the path is out.prn and the flag is 0; with no second field the flag
        // keeps its earlier value.
        if (szaParam.length > 1) {
            try {
                this.m_iOverwrite = Integer.valueOf(szaParam[1]);
            } catch (NumberFormatException nfe) {
                this.m_iOverwrite = 0;
            }
        }
        return 1;
    }

    @Override
    public int connect() throws Exception {
        // Refuses only when the file exists and the flag is exactly 0; any other value, such as 1
        // or 2, overwrites.
        if (this.f.exists() && this.m_iOverwrite == 0) {
            System.out.println("ファイルが既に存在しますが、上書きしない要求がなされています。" + this.f);
            return 0;
        }
        int iPoolSize;
        Runtime rt = Runtime.getRuntime();
        long loAvailable = rt.freeMemory();
        long loTotal = rt.totalMemory();
        // Pool size is 5% of the heap total, truncated to int; with a 400 MB total and 100 MB
        // free, the 20 MB pool is below free memory, so the fixed 10485760-byte buffer is used,
        // while with 15 MB free the 20 MB pool size is used.
        iPoolSize = (int) (loTotal * 0.05);
        FileOutputStream fff = null;
        // The file is created or truncated here, before any buffer is allocated, so it exists even
        // if the allocation fails.
        fff = new FileOutputStream(this.f);
        try {
            if (iPoolSize < loAvailable) {
                this.fos = new BufferedOutputStream(fff,
                        10485760);
            } else {
                this.fos = new BufferedOutputStream(fff,
                        iPoolSize);
            }
        } catch (OutOfMemoryError oome) {
            this.fos = new BufferedOutputStream(fff);
        }
        return 1;
    }

    @Override
    protected void finalize() throws Throwable {
        if (this.fos != null) {
            this.fos.close();
            this.fos = null;
        }
        if (this.f != null) {
            this.f = null;
        }
    }

    @Override
    public int disconnect() throws Exception {
        if (this.fos != null) {
            this.fos.flush();
            this.fos.close();
            this.fos = null;
        }
        if (this.f != null) {
            this.f = null;
        }
        return 1;
    }

    @Override
    public int write(byte[] byarBuf) {
        // Returns 0 when not connected; an I/O failure raises a RuntimeException instead of
        // returning 0.
        if (this.fos == null || this.f == null) {
            return 0;
        }
        try {
            this.fos.write(byarBuf);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("ファイルへの書き込み時にIOエラーが発生しました。");
        }
    }

    @Override
    public int write(byte byData) {
        if (this.fos == null || this.f == null) {
            return 0;
        }
        try {
            this.fos.write(byData);
            return 1;
        } catch (IOException e_io) {
            e_io.printStackTrace();
            throw new RuntimeException("ファイルへの書き込み時にIOエラーが発生しました。");
        }
    }
}
