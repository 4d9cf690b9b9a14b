/*
 * Posts string fields and file parts to a URL as one multipart/form-data request and returns the
 * response body as a string, decoding gzip or deflate bodies. Instances come from create(); the
 * public timeout fields can be changed before calling upload. Any exception, including a status
 * other than 200, reaches the caller unchecked through sneakyThrow. The reader, output stream and
 * connection are closed in the finally block on success and on failure.
 */
package com.valrerix.actionpoint.net;

import android.content.Context;

import com.valrerix.actionpoint.utils.HttpConnector;
import com.valrerix.actionpoint.utils.Logger;
import com.valrerix.actionpoint.utils.UploadPart;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * 以多段（Multipart）方式向服务器POST文件
 *
 */
public final class MultipartUploader {
    private List parts = new ArrayList();
    /**
     * 连接超时（毫秒）
     */
    public int connectTimeout = 20000;
    /**
     * 读取超时（毫秒）
     */
    public int readTimeout = 20000;

    public boolean enabled = true;

    private MultipartUploader() {

    }

    public static MultipartUploader create() {
        return new MultipartUploader();
    }
    /**
     * 发送上传请求并返回结果
     *
     * @param url     the server url
     * @param charset the request charset
     * @param params  the string parameters
     * @return the server response
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final String upload(Context context, String url, String charset, Map params, UploadPart ... parts) {
        try {
        String result;
        HttpURLConnection conn = null;
        DataOutputStream outStream = null;
        BufferedReader reader = null;
        try {
            // Each part starts with "--" plus this boundary, and the body ends with "--", the
            // boundary and "--".
            String boundary = "---------7d4a6d158c9";
            String mimeType = "multipart/form-data";
            String endFlag = "--" + boundary + "--\r\n";
            //发送.
            conn = HttpConnector.openConnection(url, context);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            // Because gzip and deflate are accepted, the response is decoded to match its
            // Content-Encoding below.
            conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            conn.setRequestProperty("Charset", charset);
            conn.setRequestProperty("Content-Type", mimeType + "; boundary=" + boundary);

            //处理post参数
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                // Keys and values are cast to String, so any other type throws ClassCastException.
                // A field a=1 becomes "--" boundary CRLF, Content-Disposition: form-data;
                // name="a", a blank line, then 1 CRLF.
                for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    sb.append("--");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append("Content-Disposition: form-data; name=\"" + ((String) entry.getKey()) + "\"\r\n\r\n");
                    sb.append((String) entry.getValue());
                    sb.append("\r\n");
                }
            }

            outStream = new DataOutputStream(conn.getOutputStream());
            //向服务器写入参数
            outStream.write(sb.toString().getBytes());
            //向服务器写入文件信息
            if (parts != null) {
                for (UploadPart part : parts) {
                    // Null entries in parts are skipped without writing anything.
                    if (part != null) {
                        StringBuilder partSb = new StringBuilder();
                        partSb.append("--").append(boundary).append("\r\n");
                        partSb.append("Content-Disposition: form-data;");
                        partSb.append("name=\"").append(part.getParameterName()).append("\";");
                        partSb.append("filename=\"").append(part.getFileName()).append("\"\r\n");
                        partSb.append("Content-Type: ").append(part.getContentType()).append("\r\n\r\n");
                        outStream.write(partSb.toString().getBytes());
                        // A part's stream takes priority over its byte array; the stream is copied
                        // in 1 KB chunks and closed even if the copy fails.
                        if (part.getInputStream() != null) {
                            byte[] buffer = new byte[1024];
                            int len;
                            try {
                                while ((len = part.getInputStream().read(buffer)) != -1) {
                                    outStream.write(buffer, 0, len);
                                }
                            } finally {
                                part.getInputStream().close();
                            }
                        } else {
                            outStream.write(part.getData(), 0, part.getData().length);
                        }
                        // The CRLF ends this part's data before the next boundary line.
                        outStream.write("\r\n".getBytes());
                        Logger.log("debug", "发送文件成功--------------");
                    }
                }
            }
            //写入结束标志
            outStream.write(endFlag.getBytes());
            outStream.flush();
            // getResponseCode completes the request; any other code, including other 2xx codes,
            // throws a bare Exception that is rethrown unchecked.
            if (conn.getResponseCode() != 200) {
                throw new Exception();
            } else {
                //得到响应字串
                String contentEncoding = conn.getContentEncoding();
                InputStream is;
                // Matched by substring, and gzip is checked before deflate; any other encoding is
                // read as is.
                if ((contentEncoding != null) && (-1 != contentEncoding.indexOf("gzip")))
                    is = new GZIPInputStream(conn.getInputStream());
                else
                if ((contentEncoding != null) && (-1 != contentEncoding.indexOf("deflate")))
                    is = new InflaterInputStream(conn.getInputStream());
                else
                    is = conn.getInputStream();
                // With no charset given, the reader decodes bytes with the platform default.
                reader = new BufferedReader(new InputStreamReader(is), 1024);
                char[] chars = new char[1024];
                int recLen;
                StringBuilder returnBuilder = new StringBuilder();
                while ((recLen = reader.read(chars)) != -1) {
                    returnBuilder.append(chars, 0, recLen);
                }
                result = returnBuilder.toString();
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (outStream != null) {
            	outStream.close();
            }
            if (conn != null) {
            	conn.disconnect();
            }
        }
        return result;
        } catch (Throwable t) {
            // Rethrows whatever was caught, including the non-200 Exception, as is rather than
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * 不包装、不声明地原样抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets the caller write throw and is never returned.
        throw (T) thrown;
    }
}
