/*
 * Registers test_user, runs test.main with standard output captured as UTF-8, and expects exactly
 * three lines: the default avatar path, 1 and 2.
 */
package Tools.Login;

import Tools.Db;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class StartTest {
    @Test
    void startPrintsAvatarLevelAndTwo() throws Exception {
        Db.Exec("delete from userinformation where UserName='test_user'");
        Service service = new Service();
        int Code = service.PhoneCheckCode("13800138000");
        assertEquals(1, service.CreateUser("test_user", "YOUR_PASSWORD", "13800138000", "男", "YOUR_PASSWORD", Code));
        // The console stream is saved and restored in finally, so a failure in main leaves later
        // output unredirected and still removes the user row.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            test.main(new String[0]);
        } finally {
            System.setOut(console);
            Db.Exec("delete from userinformation where UserName='test_user'");
        }
        // \R splits on any line terminator, and split drops the empty string after the final
        // newline.
        assertArrayEquals(new String[] { "/img/LoadUser.png", "1", "2" }, out.toString("UTF-8").split("\\R"));
    }
}
