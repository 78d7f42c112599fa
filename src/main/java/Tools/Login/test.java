/*
 * Manual check that prints the avatar path and the permission level for a sample user, then prints
 * 2.
 */
package Tools.Login;

public class test {
    public static void main(String[] args) {
            Service service=new Service();
            System.out.println(service.ImgPath("test_user"));
            System.out.println(service.CheckPermit("test_user", "YOUR_PASSWORD"));
            System.out.print(2);
        }
    }
