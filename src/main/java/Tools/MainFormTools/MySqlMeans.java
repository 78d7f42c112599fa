/*
 * Multi-column readers for the main form. They open connections through MySqlTool.GetConnection,
 * which also stores the connection in MySqlTool's static field, so the later MySqlTool.CloseRes
 * closes that same connection. The statement and result set kept here are this class's own static
 * fields. Rows are flattened in different ways: into a fixed-size array, a list of integers from
 * the middle columns, a list of first-column ids, or a token list that joins into a ',' and '|'
 * delimited string.
 */
package Tools.MainFormTools;

import Tools.Login.MySqlTool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

public class MySqlMeans {
    // Connection 代表与数据库的连接
    static Connection con;
    // PreparedStatement 可以理解为在数据库执行SQL语句的对象
    static PreparedStatement sql;
    // ResultSet 代表结果集
    static ResultSet res;

    /**
     * Copies columns 1..num-1 of each row into slots 0..num-2, so the last column is always left
     * out. Each row overwrites the previous one, so only the last row remains: a five-column row
     * fills strings[0..3]. Slots beyond the data stay null. If DataLenth is too small, the index
     * error is caught and the partly filled array is returned.
     */
    public static String[] SelectDataSet(String Select, int DataLenth) {
        String[] strings = new String[DataLenth];
        con = MySqlTool.GetConnection();
        try {
            sql = con.prepareStatement(Select);
            res = sql.executeQuery();
            // 获取列数
            ResultSetMetaData metaData = res.getMetaData();
            int num = metaData.getColumnCount();
            while (res.next()) {
                for (int i = 0; i < num - 1; i++) {
                    strings[i] = res.getString(i + 1);
                }
            }
            MySqlTool.CloseRes();
            return strings;
        } catch (Exception e) {
            e.printStackTrace();
            return strings;
        }
    }

    /**
     * Same as above, with the values bound to placeholders through MySqlTool.Prepare.
     */
    public static String[] SelectDataSet(String Select, int DataLenth, Object... Params) {
        String[] strings = new String[DataLenth];
        con = MySqlTool.GetConnection();
        try {
            sql = MySqlTool.Prepare(con, Select, Params);
            res = sql.executeQuery();
            // 获取列数
            ResultSetMetaData metaData = res.getMetaData();
            int num = metaData.getColumnCount();
            while (res.next()) {
                for (int i = 0; i < num - 1; i++) {
                    strings[i] = res.getString(i + 1);
                }
            }
            MySqlTool.CloseRes();
            return strings;
        } catch (Exception e) {
            e.printStackTrace();
            return strings;
        }
    }

    /**
     * For every row, reads columns 2..num-1, skipping the first and last columns, and parses each
     * as an Integer with NULL read as "0". A 15-column row yields 13 values. Non-numeric text is
     * caught, and the values collected so far are returned.
     */
    public static List<Integer> SelectDoubleData(String Select) {
        List<Integer> integerList = new ArrayList<>();
        con = MySqlTool.GetConnection();
        try {
            sql = con.prepareStatement(Select);
            res = sql.executeQuery();
            // 获取列数
            ResultSetMetaData metaData = res.getMetaData();
            int num = metaData.getColumnCount();
            while (res.next()) {
                for (int i = 0; i < num - 2; i++) {
                    String str = res.getString(i + 2);
                    if (str==null) {
                        str = "0";
                    }
                    integerList.add(Integer.valueOf(str));
                }
            }
            MySqlTool.CloseRes();
            return integerList;
        } catch (Exception e) {
            e.printStackTrace();
            return integerList;
        }
    }

    /**
     * Parameterised twin of the reader above, binding Params through MySqlTool.Prepare.
     */
    public static List<Integer> SelectDoubleData(String Select, Object... Params) {
        List<Integer> integerList = new ArrayList<>();
        con = MySqlTool.GetConnection();
        try {
            sql = MySqlTool.Prepare(con, Select, Params);
            res = sql.executeQuery();
            // 获取列数
            ResultSetMetaData metaData = res.getMetaData();
            int num = metaData.getColumnCount();
            while (res.next()) {
                for (int i = 0; i < num - 2; i++) {
                    String str = res.getString(i + 2);
                    if (str==null) {
                        str = "0";
                    }
                    integerList.add(Integer.valueOf(str));
                }
            }
            MySqlTool.CloseRes();
            return integerList;
        } catch (Exception e) {
            e.printStackTrace();
            return integerList;
        }
    }

    /**
     * Collects column 1 of every row as an int. It returns null, not an empty list, on error.
     */
    public static List<Integer> SelectFriends(String Select) {
        con = MySqlTool.GetConnection();
        try {
            sql = con.prepareStatement(Select);
            res = sql.executeQuery();
            List<Integer> list = new ArrayList<>();
            while (res.next()) {
                list.add(res.getInt(1));
            }
            MySqlTool.CloseRes();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * For each row, adds columns 1..num-1, each followed by ",", then a "|" marker, leaving out
     * the last column. A three-column row (1, a, x) gives the tokens that join to "1,a,|". A SQL
     * NULL adds a null token, and an error returns null.
     */
    public static List<String> SelectRandomColumn(String Select) {
        con = MySqlTool.GetConnection();
        try {
            sql = con.prepareStatement(Select);
            res = sql.executeQuery();
            // 获取列数
            ResultSetMetaData metaData = res.getMetaData();
            int num = metaData.getColumnCount();
            List<String> list = new ArrayList<>();
            while (res.next()) {
                for (int i = 1; i < num; i++) {
                    list.add(res.getString(i));
                    list.add(",");
                }
                list.add("|");
            }
            MySqlTool.CloseRes();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Parameterised twin of SelectRandomColumn, binding Params through MySqlTool.Prepare.
     */
    public static List<String> SelectRandomColumn(String Select, Object... Params) {
        con = MySqlTool.GetConnection();
        try {
            sql = MySqlTool.Prepare(con, Select, Params);
            res = sql.executeQuery();
            // 获取列数
            ResultSetMetaData metaData = res.getMetaData();
            int num = metaData.getColumnCount();
            List<String> list = new ArrayList<>();
            while (res.next()) {
                for (int i = 1; i < num; i++) {
                    list.add(res.getString(i));
                    list.add(",");
                }
                list.add("|");
            }
            MySqlTool.CloseRes();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
