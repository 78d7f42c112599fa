/*
 * Static helpers for login and registration input: an MD5 hex digest, plus checks for whitespace,
 * punctuation or symbols, Han characters and mainland phone numbers. Each method stands alone and
 * keeps no state.
 */
package Tools.Login;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BasicTools {
    // 计算文本的MD5摘要,以十六进制字符串返回
    public static String ToMD5(String Text) {
        try {
            // A null Text throws NullPointerException here. The bytes are hashed as UTF-8, so the
            // same text gives the same digest on any platform.
            byte[] digest = MessageDigest.getInstance("MD5").digest(Text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 reads the 16 bytes as a positive number, and %032x pads leading zeros
            // so the result is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty string is returned only if the platform has no MD5 provider.
            return "";
        }
    }

    // 是否含有空白字符
    public static boolean SpaceHave(String Text) {
        return Text.chars().anyMatch(Character::isWhitespace);
    }

    // 是否含有标点或符号(含全角),下划线除外
    public static boolean SpeicalChara(String Text) {
        // The class intersection removes the underscore from punctuation and symbols. (?s) lets .*
        // cross line breaks, so characters after a newline are still checked.
        return Text.matches("(?s).*[\\p{P}\\p{S}&&[^_]].*");
    }

    // 是否含有汉字
    public static boolean isChinese(String Text) {
        return Text.matches("(?s).*\\p{IsHan}.*");
    }

    // 是否为11位大陆手机号:1开头,第二位3到9
    public static boolean isValidPhoneNum(String PhoneNum) {
        // matches() must cover the whole string, so the number is exactly 11 ASCII digits. For
        // example, 12345678901 fails on its second digit.
        return PhoneNum.matches("1[3-9]\\d{9}");
    }
}
