package BrilaVo.DataBaseConnection;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * @brief class used to define connexion to a mysql-database 
 */
public class DataBaseConnection {
	private Connection con;
	private String conString;
	private String user;
	private String password;
	private String base;
	private String host;
	private int port;
	/**
	 * Constructor
	 * @param conString the Connection's String to database
	 */
	public DataBaseConnection(String conString){
		// With this constructor host, port, base, user and password stay unset, so their getters
		// return null or 0.
		this.conString=conString;
	}	
	/**
	 * Constructor
	 * @param host. the host name
	 * @param  port. the port number
	 * @param base.	the database name
	 * @param user. The username of the database administrator
	 * @param password.	The password of the database administrator
	 */
	public DataBaseConnection(String host,int port,String base,String user,String password){
		this.base=base;
		this.user=user;
		this.password=password;
		this.port=port;
		this.host=host;
		// User and password are URL-encoded, so characters such as '&', '=' or '?' in them stay
		// part of the value.
		conString="jdbc:mysql://"+this.host+":"+this.port+"/"+this.base+"?user="+URLEncoder.encode(this.user,StandardCharsets.UTF_8)+"&password="+URLEncoder.encode(this.password,StandardCharsets.UTF_8);
	}
	/**
	 * Constructor
	 * @param host. the host name
	 * @param  port. the port number
	 * @param user. The username of the database' administrator
	 * @param password.	The password of the database' administrator
	 */
	public DataBaseConnection(String host,int port,String user,String password){
		this.user=user;
		this.password=password;
		this.port=port;
		this.host=host;
		// The URL has no database path, so the connection opens with no default schema and
		// getBaseName returns null.
		conString="jdbc:mysql://"+this.host+":"+this.port+"?user="+URLEncoder.encode(this.user,StandardCharsets.UTF_8)+"&password="+URLEncoder.encode(this.password,StandardCharsets.UTF_8);
	}
	
	/**
	 * 
	 * @return the database's name
	 */
	public String getBaseName(){
		return this.base;
	}
	/**
	 * 
	 * @return the database administrator's password
	 */
	public String getPassword(){
		return this.password;
	}
	/**
	 * 
	 * @return the username of the database administrator
	 */
	public String getUser(){
		return this.user;
	}
	/**
	 * 
	 * @return the port number
	 */
	public int getPort(){
		return this.port;
	}
	/**
	 * 
	 * @return the host name
	 */
	public String getHost(){
		return this.host;
	}
	/**
	 * to open connection to the database 
	 * @throws SQLException
	 */
	public void openConnection() throws SQLException{
			// Must run before getConnection or closeConnection; until then con is null and
			// closeConnection throws NullPointerException. Each call replaces the stored
			// connection.
			con=DriverManager.getConnection(conString);
	}
	/**
	 * to close connection to the database
	 * @throws SQLException
	 */
	public void closeConnection() throws SQLException{
			con.close();
	}
	/**
	 * 
	 * @return the JDBC connection to the database
	 */
	public Connection getConnection(){
		return con;
	}
	
}
