package org.beltavex.manage.util;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * A DataSource over bytes held in memory, for attaching them to a SOAP message.
 */

public class ByteArrayDataSource implements DataSource {

	private byte[] _data; // data
	private String _type; // content-type
	private IOException _readError; // cause when the stream could not be read

	/**
	 * Reads the whole stream; the caller still owns it and closes it.
	 */
	public ByteArrayDataSource(InputStream is, String type) {
		_type = type;
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n = is.read(buf); n != -1; n = is.read(buf)) {
				os.write(buf, 0, n);
			}
			_data = os.toByteArray();
		} catch (IOException e) {
			_readError = e;
		}
	}

	public ByteArrayDataSource(byte[] data, String type) {
		_data = data;
		_type = type;
	}

	public ByteArrayDataSource(String data, String type) {
		_data = data.getBytes();
		_type = type;
	}

	/**
	 * Callers must still handle the declared IOException, which comes when there is no data.
	 */
	public InputStream getInputStream() throws IOException {
		if (_data == null)
			throw new IOException("no data", _readError);
		return new ByteArrayInputStream(_data);
	}

	public OutputStream getOutputStream() throws IOException {
		throw new IOException("cannot write to a ByteArrayDataSource");
	}

	public String getContentType() {
		return _type;
	}

	public String getName() {
		return "ByteArrayDataSource";
	}
}
