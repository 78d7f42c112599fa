/*
 * Implements the login and registration rules on top of MySqlTool: avatar lookup, credential
 * checks, validation and insertion of new users, and six-digit phone codes. Passwords are compared
 * and stored as upper-case MD5 hex from BasicTools.ToMD5. PhoneCheckCode keeps the issued code in
 * a static field that CreateUser later compares against, so a code must be issued before a
 * registration can pass that check.
 */
package Tools.Login;

import com.mysql.cj.util.StringUtils;

import java.security.SecureRandom;
import java.util.Random;

public class Service {

    /**
     * Last code issued by PhoneCheckCode, shared by every Service instance; it stays 0 until a
     * code is issued.
     */
    private static int Code;

    /**
     * Returns the stored image path for the user, or the default avatar image when the lookup
     * comes back empty.
     */
    public String ImgPath(String UserName) {
        String SelectImg = "select ImgPath from userinformation where UserName = ?";
        String result = MySqlTool.SelectData(SelectImg, UserName);
        if (result == "") {
            result = "/img/LoadUser.png";
        }
        return result;
    }

    /**
     * Returns the user's Level when name and hashed password match a row, else 0. The hashing and
     * upper-casing must match what CreateUser stores.
     */
    public int CheckPermit(String UserName, String Password) {
        String Select = "select Level from userinformation where UserName=? and Password =?";
        return MySqlTool.SelectSuccess(Select, UserName, BasicTools.ToMD5(Password).toUpperCase());
    }

    /**
     * Returns the first failing check in order: 7 for missing fields or a zero code; 4, 2 and 11
     * for user-name spaces, special characters or a length outside 1..14; 5 and 3 for the
     * password; 6 for the phone; 10 for a taken name; 9 for a wrong code; 8 for a mismatched
     * confirmation. Otherwise it returns the insert count, 1 for one new row or 0 on failure.
     */
    public int CreateUser(String UserName, String Password, String PhoneNum, String Gender, String CheckPass,
            int CodeBack) {
        int Level = 1;
        String CheckDuplicata = "select ID from userinformation where UserName=?";
        String InitalPath = "/img/LoadUser.png";
        if (CodeBack == 0 || StringUtils.isNullOrEmpty(UserName)
                || StringUtils.isNullOrEmpty(Password) || StringUtils.isNullOrEmpty(PhoneNum)) {
            return 7;
        } else if (BasicTools.SpaceHave(UserName) == true)
            return 4;
        else if (BasicTools.SpeicalChara(UserName) == true)
            return 2;
        else if (UserName.length() < 1 || UserName.length() > 14)
            return 11;
        else if (BasicTools.SpaceHave(Password) == true)
            return 5;
        else if (BasicTools.SpeicalChara(Password) == true || BasicTools.isChinese(Password) == true)
            return 3;
        else if (BasicTools.isValidPhoneNum(PhoneNum) == false)
            return 6;
        else if (MySqlTool.SelectData(CheckDuplicata, UserName) != "") {
            return 10;
        }
        // The code and confirmation checks run only after every format check and the
        // duplicate-name lookup have passed.
        if (CodeBack != Code) {
            return 9;
        } else if (!Password.equals(CheckPass)) {
            return 8;
        }
        String Select = "INSERT INTO userinformation (UserName,ImgPath,Password,Phone,Level,Gender) VALUES (?,?,?,?,?,?)";
        return MySqlTool.Updata(Select, UserName, InitalPath, BasicTools.ToMD5(Password).toUpperCase(), PhoneNum,
                Level, Gender);
    }

    /**
     * Draws six SecureRandom decimal digits and parses them as one number, so leading zeros
     * vanish: the digits "042917" become 42917. An invalid phone returns 0 and leaves Code
     * unchanged.
     */
    public int PhoneCheckCode(String PhoneNum) {
        if (BasicTools.isValidPhoneNum(PhoneNum) == false) {
            return 0;
        }
        String result = "";
        Random r = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            result += r.nextInt(10);
        }
        Code = Integer.parseInt(result);
        return Code;
    }
}
