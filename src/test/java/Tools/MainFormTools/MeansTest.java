/*
 * Exercises Means queries on seeded tables: houses per owner, recent rentals, monthly sales,
 * friends, serialized house rows and counts. Each test empties those tables first and last, and
 * resets MySqlTool's static result set.
 */
package Tools.MainFormTools;

import Tools.Db;
import Tools.Login.MySqlTool;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class MeansTest {
    Means means = new Means();

    @BeforeEach
    @AfterEach
    void clear() throws Exception {
        // Only user IDs 901 to 903 are removed, so other accounts in userinformation survive.
        Db.Exec("delete from housingresources", "delete from recentlyrented", "delete from sales_statistics",
                "delete from tb_friends", "delete from userinformation where ID between 901 and 903");
        // 每个任务都像调用方的第一次数据库访问:MySqlTool 自己的结果集尚未设置
        java.lang.reflect.Field res = MySqlTool.class.getDeclaredField("res");
        res.setAccessible(true);
        // Passing null works because res is static. setAccessible lets the test write the field
        // whatever its access level.
        res.set(null, null);
    }

    // 第 i 套房的房主:每三套中一套属于 ann
    static String Owner(int i) {
        // For houses 1 to 10, ann owns 3, 6 and 9.
        return i % 3 == 0 ? "ann" : "bob";
    }

    // 第 i 套房,创建时间按 i 递增
    static String House(int i) {
        // The seconds equal i, so creation order matches ID order. %02d keeps the time valid only
        // up to i = 59. For i = 3 this gives (3,'ann','h3','a3','50','1000','2026-01-01
        // 00:00:03','d').
        return String.format("(%d,'%s','h%d','a%d','50','1000','2026-01-01 00:00:%02d','d')", i, Owner(i), i, i, i);
    }

    static String Row(int i) {
        // The expected serialized row: every column but the last, each followed by a comma, then a
        // '|'. Row(3) is 3,ann,h3,a3,50,1000,2026-01-01 00:00:03,|.
        return String.format("%d,%s,h%d,a%d,50,1000,2026-01-01 00:00:%02d,|", i, Owner(i), i, i, i);
    }

    static void AddHouses(int Count) throws Exception {
        StringBuilder values = new StringBuilder();
        for (int i = 1; i <= Count; i++) {
            // A comma goes before every tuple except the first.
            values.append(i > 1 ? "," : "").append(House(i));
        }
        Db.Exec("insert into housingresources values " + values);
    }

    static void AddUsersAndFriends() throws Exception {
        // ann (901) has friends 902 and 903. bob's link back to ann is a separate row.
        Db.Exec("insert into userinformation (ID,UserName) values (901,'ann'),(902,'bob'),(903,'cat')",
                "insert into tb_friends (user_id,friend_id) values (901,902),(901,903),(902,901)");
    }

    @Test
    void recentRentals() throws Exception {
        Db.Exec("insert into recentlyrented values (1,'ann','h1','2026-03-01',1),(2,'bob','h2','2026-05-01',2),"
                + "(3,'cat','h3','2026-05-01',3)");
        // Rows 2 and 3 share the newest date, and row 3 is expected first. Dates come back with a
        // midnight time part.
        assertArrayEquals(new String[] { "3", "cat", "h3", "2026-05-01 00:00:00" }, means.LatelySales());
        assertArrayEquals(new String[] { "2", "bob", "h2", "2026-05-01 00:00:00" }, means.SecondLatelySales());
    }

    @Test
    void myHouses() throws Exception {
        AddHouses(10);
        // ann's houses are 9, 6 and 3, newest first, so the three methods return them in that
        // order.
        assertArrayEquals(new String[] { "9", "ann", "h9", "a9", "50", "1000", "2026-01-01 00:00:09" },
                means.MyHouseOne("ann"));
        assertEquals("6", means.MyHouseTwo("ann")[0]);
        assertEquals("3", means.MyHouseThree("ann")[0]);
    }

    @Test
    void dataPoint() throws Exception {
        Db.Exec("insert into sales_statistics values ('ann',1,2,3,4,5,6,7,8,9,10,11,12,2025),"
                + "('ann',5,null,0,1,1,1,1,1,1,1,1,9,2026),('bob',7,7,7,7,7,7,7,7,7,7,7,7,2026)");
        // Only ann's 2026 row counts, and its null month is expected as 0.
        assertArrayEquals(new int[] { 5, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 9 }, means.DataPoint("ann", 2026));
    }

    @Test
    void seekFriends() throws Exception {
        AddUsersAndFriends();
        assertArrayEquals(new String[] { "bob", "cat" }, means.SeekFriends("ann"));
    }

    @Test
    void draws() throws Exception {
        AddHouses(18);
        StringBuilder newest = new StringBuilder(), mine = new StringBuilder();
        for (int i = 18; i >= 3; i--) {
            newest.append(Row(i));
            mine.append("ann".equals(Owner(i)) ? Row(i) : "");
        }
        // With 18 houses, ChoiceDraw(2) yields rows 2 then 1. Draw yields rows 18 down to 3, and
        // PerDraw yields only ann's houses among those.
        assertEquals(Row(2) + Row(1), means.ChoiceDraw(2));
        assertEquals(newest.toString(), means.Draw());
        assertEquals(mine.toString(), means.PerDraw("ann"));
    }

    @Test
    void checkCount() throws Exception {
        AddUsersAndFriends();
        AddHouses(7);
        Db.Exec("insert into recentlyrented values (1,'ann','h1','2026-03-01',1),(2,'bob','h2','2026-05-01',2)");
        int[] Counts = means.CheckCount("ann");
        assertArrayEquals(new int[] { 7, 2, 2, 2 }, Counts);
        // Counts[1] must equal the length of ann's friend list, which is 2.
        assertEquals(means.SeekFriends("ann").length, Counts[1]);
    }
}
