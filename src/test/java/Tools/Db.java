/*
 * Runs each given SQL update in order on one MySqlTool connection, then closes the statement and
 * the connection.
 */
package Tools;

import Tools.Login.MySqlTool;

import java.sql.Connection;
import java.sql.Statement;

// 测试用:在本机 UserData 上直接执行准备与清理数据的语句
public class Db {
    public static void Exec(String... Sqls) throws Exception {
        try (Connection con = MySqlTool.GetConnection(); Statement statement = con.createStatement()) {
            for (String Sql : Sqls) {
                statement.executeUpdate(Sql);
            }
        }
    }
}
