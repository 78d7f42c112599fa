/*
 * Wraps JDBC access to the local MySQL UserData database in static helpers that each open a fresh
 * connection, run one query or update, and close again. Each helper reads only column 1 of the
 * last row, or the affected-row count. The connection, statement and result set live in shared
 * static fields, so every call overwrites what the previous call left there, and CloseRes acts on
 * whatever was stored last. The parameterised overloads go through Prepare to bind values to the
 * placeholders in order. Failures are printed and turned into an empty string or zero instead of
 * being thrown.
 */
package Tools.Login;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class MySqlTool {

    // Connection 代表与数据库的连接
    static Connection con;
    // PreparedStatement 可以理解为在数据库执行SQL语句的对象
    static PreparedStatement sql;
    // ResultSet 代表结果集
    static ResultSet res;

    /**
     * Loads the MySQL driver by reflection and connects with the fixed URL and account properties.
     * On any exception the stack trace is printed and the current value of the static con field is
     * returned instead, which is null if no connect has succeeded yet.
     */
    public static Connection GetConnection() {
        try {
            // 1、加载快速通道jar包-->驱动
            Class<?> MysClass = Class.forName("com.mysql.cj.jdbc.Driver");
            Driver driver = (Driver) MysClass.newInstance();
            // 2、连接哪个数据库
            String url = "jdbc:mysql://localhost:3306/UserData";
            // 3、登录账号信息
            Properties properties = new Properties();
            properties.setProperty("user", "root");
            properties.setProperty("password", "YOUR_DB_PASSWORD");
            // 4、连接
            con = driver.connect(url, properties);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return con;
    }

    // 预编译SQL语句，并按顺序将参数绑定到占位符
    public static PreparedStatement Prepare(Connection con, String Select, Object... Params) throws SQLException {
        PreparedStatement statement = con.prepareStatement(Select);
        for (int i = 0; i < Params.length; i++) {
            // JDBC parameter indexes start at 1, so Params[0] fills the first '?'. With no Params
            // the statement is returned with nothing bound.
            statement.setObject(i + 1, Params[i]);
        }
        return statement;
    }

    /**
     * Closes the shared result set and then the connection, but only when a connection is stored;
     * with con null nothing is closed, even if res is set.
     */
    public static void CloseRes() {
        try {
            if (con != null) {
                if (res != null)
                    res.close();
                con.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every row overwrites result, so the value comes from column 1 of the last row: rows "a" then
     * "b" give "b". With no rows, or after an exception, the initial empty value is returned.
     */
    public static String SelectData(String Select) {
        String result = "";
        con = GetConnection();
        try {
            sql = con.prepareStatement(Select);
            res = sql.executeQuery();
            while (res.next()) {
                result = res.getString(1);
            }
            // Closing comes after the loop so the result set is fully read before its connection
            // ends.
            CloseRes();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Same as the single-argument version, but the values are bound through Prepare instead of
     * being part of the SQL text.
     */
    public static String SelectData(String Select, Object... Params) {
        String result = "";
        con = GetConnection();
        try {
            sql = Prepare(con, Select, Params);
            res = sql.executeQuery();
            while (res.next()) {
                result = res.getString(1);
            }
            CloseRes();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Integer counterpart of SelectData: it returns getInt of column 1 of the last row. It returns
     * 0 when there are no rows or on error, and JDBC getInt also reads SQL NULL as 0.
     */
    public static int SelectSuccess(String Select) {
        int result = 0;
        con = GetConnection();
        try {
            sql = con.prepareStatement(Select);
            res = sql.executeQuery();
            while (res.next()) {
                result = res.getInt(1);
            }
            CloseRes();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static int SelectSuccess(String Select, Object... Params) {
        int result = 0;
        con = GetConnection();
        try {
            sql = Prepare(con, Select, Params);
            res = sql.executeQuery();
            while (res.next()) {
                result = res.getInt(1);
            }
            CloseRes();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * Returns the affected-row count from executeUpdate, or 0 on failure, so a result of 0 does
     * not tell "no rows changed" apart from an error.
     */
    public static int Updata(String Select) {
        int result = 0;
        con = GetConnection();
        try {
            sql = con.prepareStatement(Select);
            result = sql.executeUpdate();
            CloseRes();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static int Updata(String Select, Object... Params) {
        int result = 0;
        con = GetConnection();
        try {
            sql = Prepare(con, Select, Params);
            result = sql.executeUpdate();
            CloseRes();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

}
