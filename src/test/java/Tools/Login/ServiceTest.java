/*
 * Registration, login and avatar lookups through Service against the real userinformation table,
 * checked by the numeric result codes it returns.
 */
package Tools.Login;

import Tools.Db;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServiceTest {
    static final String Phone = "13912345678";
    /**
     * Lists every user name these tests can create, so each test starts and ends without them.
     */
    static final String Clear = "delete from userinformation where UserName in ('reg_user','new_user','张三_1','img_user')";
    Service service = new Service();

    /**
     * Running the delete before each test as well as after it stops rows left by an aborted run
     * from turning a first registration into a duplicate.
     */
    @BeforeEach
    @AfterEach
    void clear() throws Exception {
        Db.Exec(Clear);
    }

    @Test
    void registerThenLogin() throws Exception {
        int Code = service.PhoneCheckCode(Phone);
        assertEquals(1, service.CreateUser("reg_user", "abc123", Phone, "女", "abc123", Code));
        // The shared MySqlTool connection must be closed again after CreateUser and after
        // CheckPermit.
        assertTrue(MySqlTool.con.isClosed());
        // The stored password must be this 32-character uppercase hex string, not the text that
        // was entered.
        assertEquals("E99A18C428CB38D5F260853678922E03",
                MySqlTool.SelectData("select Password from userinformation where UserName=?", "reg_user"));
        assertEquals(1, service.CheckPermit("reg_user", "abc123"));
        assertTrue(MySqlTool.con.isClosed());
        assertEquals(0, service.CheckPermit("reg_user", "abc124"));
        // Registering the same name a second time gives 10, where the first attempt gave 1.
        assertEquals(10, service.CreateUser("reg_user", "abc123", Phone, "女", "abc123", Code));
    }

    @Test
    void createUserRefusals() {
        // A number whose second digit is 2 gets 0 instead of a code.
        assertEquals(0, service.PhoneCheckCode("12345678901"));
        int Code = service.PhoneCheckCode(Phone);
        // Each refusal changes one input from a valid set. An empty name or code 0 gives 7, a
        // space in the name gives 4, full-width punctuation gives 2, a 15-character name gives 11,
        // a space in the password gives 5, and a symbol or Han characters in the password give 3.
        assertEquals(7, service.CreateUser("", "abc123", Phone, "男", "abc123", Code));
        assertEquals(7, service.CreateUser("new_user", "abc123", Phone, "男", "abc123", 0));
        assertEquals(4, service.CreateUser("new user", "abc123", Phone, "男", "abc123", Code));
        assertEquals(2, service.CreateUser("new！user", "abc123", Phone, "男", "abc123", Code));
        assertEquals(11, service.CreateUser("new_user_abcdef", "abc123", Phone, "男", "abc123", Code));
        assertEquals(5, service.CreateUser("new_user", "abc 123", Phone, "男", "abc 123", Code));
        assertEquals(3, service.CreateUser("new_user", "abc@123", Phone, "男", "abc@123", Code));
        assertEquals(3, service.CreateUser("new_user", "abc密码", Phone, "男", "abc密码", Code));
        // A 10-digit phone gives 6, a code off by one gives 9, and a confirmation that differs
        // from the password gives 8.
        assertEquals(6, service.CreateUser("new_user", "abc123", "1391234567", "男", "abc123", Code));
        assertEquals(9, service.CreateUser("new_user", "abc123", Phone, "男", "abc123", Code + 1));
        assertEquals(8, service.CreateUser("new_user", "abc123", Phone, "男", "abc124", Code));
        // Han characters and an underscore are accepted in a user name, unlike in a password.
        assertEquals(1, service.CreateUser("张三_1", "abc123", Phone, "男", "abc123", Code));
    }

    @Test
    void imgPath() throws Exception {
        // Only the name and image path are set, so the lookup reads this column directly.
        Db.Exec("insert into userinformation (UserName,ImgPath) values ('img_user','/img/u1.png')");
        assertEquals("/img/u1.png", service.ImgPath("img_user"));
        // A name with no row falls back to the default avatar path.
        assertEquals("/img/LoadUser.png", service.ImgPath("new_user"));
    }
}
