/*
 * IPv4 helpers: ipToInt packs a split address string into a 32-bit int, and isIpInRange compares
 * three packed values as unsigned numbers. resolveHost strips two decoded tokens from a host name
 * before a DNS lookup, and fetchRemoteMatch downloads a page over HTTP and returns the first match
 * of a decoded pattern. Every literal these methods use (separator, URL, charset, pattern, log
 * tags) comes from StringDecoder.codec.decode. The lookup and download block the calling thread,
 * and on I/O or lookup failure they print the stack trace and return an empty string.
 */
package com.lanmelor;

import com.lanlara.risk.utils.RiskLogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class IpAddressUtils {

    /**
     * Decoded once in the static initializer and used as the log tag in resolveHost.
     */
    public static final String TAG;

    static {
        byte[] array = {};
        byte[] bytes = {};
        TAG = StringDecoder.codec.decode(array, bytes);
    }

    /**
     * parts[0] goes into the top byte and parts[3] into the low byte; segments 192, 168, 1 and 10
     * give 0xC0A8010A, which as a signed int is -1062731510.
     */
    public static int ipToInt(String ip) {
        int result = 0;
        byte[] parts;
        try {

            byte[] separatorData = {-62, 68};
            byte[] separatorKey = {};
            String[] segments = ip.split(StringDecoder.codec.decode(separatorData, separatorKey));
            parts = new byte[segments.length];
            for (int i = 0; i < segments.length; ++i) {
                // Each segment is masked to 0..255 before narrowing to a byte; segments after the
                // fourth are parsed but never read below.
                parts[i] = (byte) (Integer.parseInt(segments[i]) & 255);
            }
        } catch (Exception e) {
            // A null input or a segment that does not parse falls back to four zero bytes, so the
            // result is 0.
            parts = new byte[4];
        }
        // Each shifted byte is masked to its own lane, so a segment like 192, held as the byte
        // -64, does not sign-extend into the higher bits.
        result |= (parts[3] & 255);
        result |= (parts[2] << 8 & '\uff00');
        result |= (parts[1] << 16 & 16711680);
        result |= (parts[0] << 24 & -16777216);
        return result;
    }


    /**
     * Only a 200 response is read; its lines are joined with "\n" and searched, and the first
     * match is returned, otherwise "".
     */
    public static String fetchRemoteMatch() {
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        String matched = "";
        try {

            byte[] array = {};
            byte[] bytes = {};
            URL url = new URL(StringDecoder.codec.decode(array, bytes));
            urlConnection = (HttpURLConnection) url.openConnection();
            // Any other status code skips the read and leaves the result empty.
            if (urlConnection.getResponseCode() == 200) {
                is = urlConnection.getInputStream();
                InputStreamReader isr = new InputStreamReader(is, StringDecoder.codec.decode(new byte[]{},
                        new byte[]{}));
                BufferedReader bufferedReader = new BufferedReader(isr);
                StringBuilder responseStrBuilder = new StringBuilder();
                String inputStr;
                while ((inputStr = bufferedReader.readLine()) != null) {
                    responseStrBuilder.append(inputStr + "\n");
                }
                byte[] byteString = {};
                byte[] address = {};
                String regex = StringDecoder.codec.decode(byteString,
                        address);
                Pattern r = Pattern.compile(regex);
                Matcher matcher = r.matcher(responseStrBuilder.toString());
                if (matcher.find()) {
                    matched = matcher.group();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the request failed, closing the stream and disconnecting; errors
            // while closing are only printed.
            try {
                if (is != null) {
                    is.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        byte[] bytes = {};
        byte[] bArr = {};
        // The result is logged even when it is empty.
        RiskLogUtils.e(StringDecoder.codec.decode(bytes, bArr), matched);
        return matched;
    }


    /**
     * String.replace removes every occurrence of each token, so both are stripped anywhere in the
     * host before InetAddress.getByName resolves it.
     */
    public static String resolveHost(String host) {
        String ipAddress = "";

        try {

            byte[] array = {};
            byte[] bytes = {};
            String firstToken = StringDecoder.codec.decode(array, bytes);
            byte[] byteArray = {};
            byte[] one = {};
            String secondToken = StringDecoder.codec.decode(byteArray, one);
            String initialHostName = host.replace(firstToken, "");
            String secondHostName = initialHostName.replace(secondToken, "");

            InetAddress address = InetAddress.getByName(secondHostName);
            ipAddress = address.getHostAddress();

            byte[] first = {};
            byte[] second = {};
            String firstPart = StringDecoder.codec.decode(first, second);
            byte[] third = {};
            byte[] fourth = {};
            String secondPart = StringDecoder.codec.decode(third, fourth);
            // The log line is the first decoded part followed by the original, unstripped host,
            // the second decoded part and the resolved address.
            secondPart = host + secondPart + ipAddress;
            RiskLogUtils.d(TAG, firstPart + secondPart);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    /**
     * 判断IP是否在某个IP区间内
     * @param ip 需要判断的ip地址
     * @param start 起始IP
     * @param end 结束IP
     * @return 是否在限制区间内
     */
    public static boolean isIpInRange(String ip, String start, String end) {
        long intIpAddress = ipToInt(ip) & 0xFFFFFFFFL;
        long intIpAddressStart = ipToInt(start) & 0xFFFFFFFFL;
        long intIpAddressEnd = ipToInt(end) & 0xFFFFFFFFL;
        return ((intIpAddress >= intIpAddressStart) && (intIpAddress <= intIpAddressEnd));
    }

}
