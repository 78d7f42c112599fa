/*
 * Supplies the main form's data: the most recent rentals, a user's newest houses, yearly sales
 * points, friend names, summary counts and house listings flattened into delimited strings. Each
 * method builds SQL, hands it to MySqlMeans, and reshapes what comes back. The first, second and
 * third variants use LIMIT offset,count to pick successive rows of the same ordering.
 */
package Tools.MainFormTools;

import java.util.ArrayList;
import java.util.List;

public class Means {
    /**
     * Returns the newest rental's columns in a four-slot array; ID breaks ties between equal Time
     * values, and slots stay null when there is no row.
     */
    public String[] LatelySales() {
        String Select = "select * from recentlyrented ORDER BY Time desc,ID desc limit 1";
        return MySqlMeans.SelectDataSet(Select, 4);
    }

    public String[] SecondLatelySales() {
        // "limit 1,1" skips the newest row and takes the next one.
        String Select = "select * from recentlyrented ORDER BY Time desc,ID desc limit 1,1";
        return MySqlMeans.SelectDataSet(Select, 4);
    }

    /**
     * The One, Two and Three variants return the owner's first, second and third newest house in a
     * seven-slot array, with nulls when that house does not exist.
     */
    public String[] MyHouseOne(String UserName) {
        String Select = "select * from housingresources where Master=?"
                + " ORDER BY CreationTime desc limit 1";
        return MySqlMeans.SelectDataSet(Select, 7, UserName);
    }

    public String[] MyHouseTwo(String UserName) {
        String Select = "select * from housingresources where Master=?"
                + " ORDER BY CreationTime desc limit 1,1";
        return MySqlMeans.SelectDataSet(Select, 7, UserName);
    }

    public String[] MyHouseThree(String UserName) {
        String Select = "select * from housingresources where Master=?"
                + " ORDER BY CreationTime desc limit 2,1";
        return MySqlMeans.SelectDataSet(Select, 7, UserName);
    }

    /**
     * Yields one int per column between the first and last of the user's row for that year, with
     * NULL cells as 0. If several rows match, their values are concatenated.
     */
    public int[] DataPoint(String UserName, int Year) {
        String Select = "select * from sales_statistics where Master=? and Year=?";
        return BasicMeans.ListToArray(MySqlMeans.SelectDoubleData(Select, UserName, Year));
    }

    /**
     * SeekId runs before the try, so a missing user throws to the caller. Inside the try, each
     * friend id costs one more query to resolve its name, and any failure returns null.
     */
    public String[] SeekFriends(String UserName) {
        String Select = "select friend_id from tb_friends where user_id=" + "'"
                + BasicMeans.SeekId(UserName) + "'";
        try {
            List<Integer> Friends = MySqlMeans.SelectFriends(Select);
            String[] strings = new String[Friends.size()];
            for (int i = 0; i < Friends.size(); i++) {
                strings[i] = BasicMeans.SeekUser(Friends.get(i));
            }
            return strings;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns up to 16 newest listings as one string, each column followed by ',' and each row
     * ended by '|'. When fewer than 16 listings exist, the limit drops to the total count.
     */
    public String Draw() {
        String Select = "select * from housingresources order by CreationTime desc limit " + 16;
        if (BasicMeans.SeekCount() < 16) {
            Select = "select * from housingresources order by CreationTime desc limit " + BasicMeans.SeekCount();
        }
        List<String> resultList = MySqlMeans.SelectRandomColumn(Select);
        StringBuffer result=new StringBuffer();
        for (int i = 0; i < resultList.size(); i++) {
            result.append(resultList.get(i));
        }
        return result.toString();
    }

    /**
     * Same layout restricted to one owner; the lowered limit still uses SeekCount, the count of
     * all listings.
     */
    public String PerDraw(String UserName) {
        String Select = "select * from housingresources where Master=?"
                + " order by CreationTime desc limit " + 16;
        if (BasicMeans.SeekCount() < 16) {
            Select = "select * from housingresources where Master=?"
                    + " order by CreationTime desc limit " + BasicMeans.SeekCount();
        }
        List<String> resultList = MySqlMeans.SelectRandomColumn(Select, UserName);
        StringBuffer result=new StringBuffer();
        for (int i = 0; i < resultList.size(); i++) {
            result.append(resultList.get(i));
        }
        return result.toString();
    }

    /**
     * Pages of 16 rows: a ChoiceNum below 2 gives rows 1-16, and ChoiceNum 3 gives offset 16*2=32,
     * so rows 33-48.
     */
    public String ChoiceDraw(int ChoiceNum) {
        int Initial = 16;
        String Select = "select * from housingresources order by CreationTime desc limit " + Initial;
        if (ChoiceNum >= 2) {
            // limit 偏移量,每页条数
            Select = "select * from housingresources order by CreationTime desc limit "
                    + Initial * (ChoiceNum - 1) + "," + Initial;
        }
        StringBuffer result=new StringBuffer();
        List<String> resultList = MySqlMeans.SelectRandomColumn(Select);
        for (int i = 0; i < resultList.size(); i++) {
            result.append(resultList.get(i));
        }
        return result.toString();
    }

    /**
     * Returns the counts in a fixed order that callers index by position: all listings, the user's
     * friends, the user's listings, recent rentals.
     */
    public int[] CheckCount(String UserName) {
        List<Integer> integerList = new ArrayList<Integer>();
        integerList.add(BasicMeans.SeekCount());
        integerList.add(BasicMeans.SeekFriendCount(BasicMeans.SeekId(UserName)));
        integerList.add(BasicMeans.SeekMyHouseCount(UserName));
        integerList.add(BasicMeans.SeekRecentlyCount());
        int arr[] = new int[integerList.size()];
        for (int i = 0; i < integerList.size(); i++) {
            arr[i] = integerList.get(i);
        }
        return arr;
    }
}
