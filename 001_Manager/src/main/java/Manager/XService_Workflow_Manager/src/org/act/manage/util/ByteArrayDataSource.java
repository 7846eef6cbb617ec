package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Built with unresolved dependencies; every member fails when called.
 */

public class ByteArrayDataSource {

	/**
	 * Never assigned, because every constructor throws before any field is set.
	 */
	private byte[] _data; // data
	private String _type; // content-type

	/**
	 * All three constructors throw Error for any stream, array, string or type, including null.
	 * The stream is neither read nor closed here, so the caller still owns it.
	 */
	public ByteArrayDataSource(InputStream is, String type) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.util\n\tThe import javax.activation cannot be resolved\n\tDataSource cannot be resolved to a type\n");
	}

	public ByteArrayDataSource(byte[] data, String type) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.util\n\tThe import javax.activation cannot be resolved\n\tDataSource cannot be resolved to a type\n");
	}

	public ByteArrayDataSource(String data, String type) {
		throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.util\n\tThe import javax.activation cannot be resolved\n\tDataSource cannot be resolved to a type\n");
	}

	/**
	 * No instance can be built, so this is never reached through one. Callers must still handle
	 * the declared IOException.
	 */
	public InputStream getInputStream() throws IOException {
		throw new Error("Unresolved compilation problem: \n");
	}

	public OutputStream getOutputStream() throws IOException {
		throw new Error("Unresolved compilation problem: \n");
	}

	public String getContentType() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public String getName() {
		throw new Error("Unresolved compilation problem: \n");
	}
}
