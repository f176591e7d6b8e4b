/*
 * Builds a JDBC connection from settings that PropertiesUtil writes into these package-level
 * static fields, picking the MariaDB or SQL Server driver and URL format by the type code "1" or
 * "2".
 */
package jdbc;

import java.sql.Connection;
import java.sql.DriverManager;

public class DBconn {

	static String dBSQLtype = null;
	static String dBip = null;
	static String dBport = null;
	static String dBdatabase = null;
	static String dBname = null;
	static String dBpassword = null;
	/**
	 * Shared by every caller; each successful call replaces it.
	 */
	static Connection conn = null;

	// 获取数据库连接的方法
	public static Connection getConn() {

		// Refills the static fields before each attempt, since the switch below reads them.
		PropertiesUtil.readPropertiesByInputStream();

		String dbDriver = null;
		String dbUrl = null;
		switch (dBSQLtype) {
		case "1":
			dbDriver = "org.mariadb.jdbc.Driver";
			dbUrl = "jdbc:mariadb://" + dBip + ":" + dBport + "/"
					+ dBdatabase;
			break;
		case "2":
			dbDriver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
			dbUrl = "jdbc:sqlserver://" + dBip + ":" + dBport + ";" + "DatabaseName="
					+ dBdatabase + ";;" + "integratedSecurity=false;";
			break;
		}
		if (dbDriver == null || dbUrl == null) {
			// 未知的数据库类型，不加载驱动
		} else {
			try {
				// 加载驱动名称
				Class.forName(dbDriver);
				// 获取连接
				conn = DriverManager.getConnection(dbUrl, dBname, dBpassword);
			} catch (Exception e) {
				e.printStackTrace();
				conn = null;
			}
		}
		// On failure this returns null; an unknown type returns the previous connection.
		return conn;
	}
}
