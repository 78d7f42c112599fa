/*
 * Small lookups for the main form that turn MySqlTool's single-value queries into ids, user names
 * and counts, plus a list-to-array copy. The numeric lookups parse the returned string with
 * Integer.valueOf. An empty result, from no row or a query error, therefore throws
 * NumberFormatException to the caller.
 */
package Tools.MainFormTools;

import Tools.Login.MySqlTool;

import java.util.List;

public class BasicMeans {
    /**
     * Unboxes each element in order; a null element throws NullPointerException.
     */
    public static int[] ListToArray(List<Integer> integerList) {
        int arr[] = new int[integerList.size()];
        for (int i = 0; i < integerList.size(); i++) {
            arr[i] = integerList.get(i);
        }
        return arr;
    }

    public static int SeekId(String UserName) {
        String Select = "select ID from userinformation where UserName=?";
        return Integer.valueOf(MySqlTool.SelectData(Select, UserName));
    }

    public static String SeekUser(int Id) {
        // The id is written into the SQL as a quoted literal. The result is the user name, or
        // empty when no row matches.
        String Select = "select UserName from userinformation where ID=" + "'" + Id + "'";
        return MySqlTool.SelectData(Select);
    }

    public static int SeekCount() {
        String Select = "select count(*) from housingresources";
        return Integer.valueOf(MySqlTool.SelectData(Select));
    }

    public static int SeekFriendCount(int ID) {
        String Select = "select count(friend_id) from tb_friends where user_id=" + "'" + ID + "'";
        return Integer.valueOf(MySqlTool.SelectData(Select));
    }

    public static int SeekMyHouseCount(String UserName) {
        String Select = "select count(*) from housingresources where Master=?";
        return Integer.valueOf(MySqlTool.SelectData(Select, UserName));
    }

    public static int SeekRecentlyCount() {
        String Select = "select count(ID) from recentlyrented";
        return Integer.valueOf(MySqlTool.SelectData(Select));
    }
}
