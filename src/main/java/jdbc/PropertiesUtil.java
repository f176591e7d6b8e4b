/*
 * Loads DB.properties from the classpath and copies its six keys straight into DBconn's static
 * fields, which DBconn.getConn reads right after calling this.
 */
package jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {

	public final static PropertiesUtil INSTANCE = new PropertiesUtil();

	public static PropertiesUtil getInstance() {
		return INSTANCE;
	}
	// 读取配置文件
	public static void readPropertiesByInputStream() {
		InputStream in = DBconn.class.getClassLoader().getResourceAsStream("DB.properties");
		Properties prop = new Properties();
		try {
			prop.load(in);
			// 数据库参数
			DBconn.dBSQLtype = prop.getProperty("dBSQLtype");
			DBconn.dBip = prop.getProperty("dBip");
			DBconn.dBport = prop.getProperty("dBport");
			DBconn.dBdatabase = prop.getProperty("dBdatabase");
			DBconn.dBname = prop.getProperty("dBname");
			DBconn.dBpassword = prop.getProperty("dBpassword");

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// getResourceAsStream returns null when the resource is not found, so the close is
			// guarded.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
