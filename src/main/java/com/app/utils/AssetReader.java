package com.app.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class AssetReader {
    /** 
     * Returns the String of the interior fileName file in the assets directory. 
     *  
     * @param context Context 
     * @param fileName File names (containing the extension) 
     * @return The String of a file 
     */  
    public static String readAssets2String(Context context, String fileName) {
        return readAssets2String(context, fileName, null);  
    }  
  
    /** 
     * Returns the String of the interior fileName file in the assets directory.
     *  
     * @param context Context 
     * @param fileName File names (containing the extension) 
     * @param charsetName the Name of charset
     * @return The String of a file 
     */  
    public static String readAssets2String(Context context, String fileName, String charsetName) {  
        InputStream is;
        try {
            is = context.getAssets().open(fileName);
        } catch (IOException e) {  
            e.printStackTrace();
            return null;  
        }
        byte[] bytes = is2Bytes(is);
        if (bytes == null)
            return null;
        if (isSpace(charsetName)) {
            return new String(bytes);
        } else {
            try {
                return new String(bytes, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";  
            }  
        }  
    }

    private static byte[] is2Bytes(InputStream is) {
        if (is == null) return null;
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int len;
            while ((len = is.read(b, 0, b.length)) != -1) {
                os.write(b, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
