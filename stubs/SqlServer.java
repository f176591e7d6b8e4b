// 代替 SQL Server 的桩：只应答登录（PRELOGIN、LOGIN7），不执行 SQL
import java.io.*;
import java.net.*;

public class SqlServer {

	// PRELOGIN 的应答：VERSION 与 ENCRYPTION（不支持加密）
	static byte[] prelogin = {0, 0, 11, 0, 6, 1, 0, 17, 0, 1, -1, 15, 0, 0, 0, 0, 0, 2};
	// LOGIN7 的应答：LOGINACK 与 DONE
	static byte[] loginAck = {-83, 10, 0, 1, 0x74, 0, 0, 4, 0, 15, 0, 0, 0, -3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> {
				try (Socket s = socket) {
					DataInputStream in = new DataInputStream(s.getInputStream());
					// 其他请求不应答，关闭连接
					for (int type; (type = read(in)) == 0x12 || type == 0x10;) {
						byte[] body = type == 0x12 ? prelogin : loginAck;
						int n = body.length + 8;
						s.getOutputStream().write(new byte[] {4, 1, (byte) (n >> 8), (byte) n, 0, 0, 1, 0});
						s.getOutputStream().write(body);
					}
				} catch (IOException e) {
				}
			}).start();
		}
	}

	// 读取一条完整的请求，返回其类型
	static int read(DataInputStream in) throws IOException {
		byte[] head = new byte[8];
		do {
			in.readFully(head);
			// Request bodies are read and thrown away, so any LOGIN7 credentials are accepted,
			// unlike SQL Server, which checks them.
			in.readFully(new byte[((head[2] & 255) << 8 | head[3] & 255) - 8]);
		} while ((head[1] & 1) == 0);
		return head[0];
	}
}
