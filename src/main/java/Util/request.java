/*
 * Sends an HTTP GET to a stored URL with Commons HttpClient and returns the response body as a
 * String. The URL comes from the constructor or from setRequest; enviar creates a new client and
 * GetMethod on every call, retries failed sends, and releases the connection through stop in a
 * finally block. On a protocol or transport error the message is printed and the returned string
 * is empty.
 */
package Util;

import PriviZo.resultadoFormatoTxt;

import java.io.IOException;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.GetMethod;

public class request {

	String url = "";
	String parametros = "";
	resultadoFormatoTxt mip;
	HttpClient client;
	GetMethod metodoGET;

	public request(String url) {
		this.url = url;
	}

	public void setRequest(String u) {
		this.url = u;
	}

	public String getRequest() {
		return this.url;
	}

	public String enviar() {

		String resp = "";

		client = new HttpClient();
		try {

			// DefaultHttpMethodRetryHandler(10, true) retries up to 10 times, including requests
			// that were already sent in full.
			metodoGET = new GetMethod(url);
			System.out.println(url);
			metodoGET
					.getParams()
					.setParameter(
							org.apache.commons.httpclient.params.HttpMethodParams.RETRY_HANDLER,
							new DefaultHttpMethodRetryHandler(
									10, true));
			client.executeMethod(metodoGET);

			System.out.println("form get: " + metodoGET.getStatusLine().toString());

			// Read the response body
			byte[] responseBody = metodoGET.getResponseBody();

			// new String(byte[]) decodes with the platform default charset, whatever encoding the
			// server used.
			resp = new String(responseBody);

			// Deal with the response.
			// Use caution: ensure correct character encoding and
			// is not binary data

		} catch (HttpException e) {
			System.err.println("Fatal protocol violation: " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println("Fatal transport error: " + e.getMessage());
			e.printStackTrace();
		} finally {
			// Release current connection to the connection pool once you
			// are done
			stop();
		}
		System.out.println(resp);
		// The body, or the empty string after a failure, is also passed to resultadoFormatoTxt,
		// and the result is kept in mip.
		mip = new resultadoFormatoTxt(resp);
		return resp;

	}

	public void stop() {

		// Works on the GetMethod created by the latest enviar, so stop must only be called after
		// enviar has created one.
		metodoGET.releaseConnection();
	}

	public static void main(String[] args) {

		request mi_r = new request("http://thebiogrid.org/search.php?search=Q96KQ7&organism=all");
		mi_r.enviar();

	}

}
