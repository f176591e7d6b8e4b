/*
 * Tests DBconn.getConn by writing a DB.properties under target/test-classes that copies the one in
 * target/classes with a new type and port, then checking which connection comes back; tearDown
 * deletes that copy after each test.
 */
package jdbc;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.*;
import java.util.Properties;
import org.junit.*;

public class DBconnTest {

	static File file = new File("target/test-classes/DB.properties");

	// 改写测试用的 DB.properties
	static void set(String type, String port) throws IOException {
		Properties prop = new Properties();
		prop.load(new FileInputStream("target/classes/DB.properties"));
		prop.setProperty("dBSQLtype", type);
		prop.setProperty("dBport", port);
		prop.store(new FileOutputStream(file), null);
	}

	@After
	public void tearDown() {
		file.delete();
	}

	@Test
	public void getConn() throws Exception {
		ResultSet rs = DBconn.getConn().createStatement().executeQuery("SELECT DATABASE()");
		rs.next();
		assertEquals("backend", rs.getString(1));
	}

	@Test
	public void keepsPreviousConnection() throws Exception {
		Connection conn = DBconn.getConn();
		set("3", "3306");
		// Changing the settings to ones that still connect leaves the earlier connection in use.
		assertSame(conn, DBconn.getConn());
		PrintStream old = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		set("1", "1");
		// Settings that cannot connect make getConn return null and print to System.err, which is
		// captured here.
		assertNull(DBconn.getConn());
		System.setErr(old);
		assertTrue(err.size() > 0);
		file.delete();
		assertNotSame(conn, DBconn.getConn());
	}

	@Test
	public void sqlServer() throws Exception {
		set("2", "1433");
		assertEquals("Microsoft SQL Server", DBconn.getConn().getMetaData().getDatabaseProductName());
	}
}
