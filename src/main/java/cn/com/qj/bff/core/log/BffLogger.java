/*
 * Thin wrapper over an SLF4J logger named after the given class; each record is the call-site code
 * followed by the message.
 */
package cn.com.qj.bff.core.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志：每条记录带调用点编码与内容
 */
public class BffLogger {
	private final Logger log;

	public BffLogger(Class<?> clazz) {
		log = LoggerFactory.getLogger(clazz);
	}

	public void error(Object msg) {
		log.error("{}", msg);
	}

	public void error(String code, Object msg) {
		log.error("{} {}", code, msg);
	}

	/**
	 * The message is concatenated and the throwable is passed last, so SLF4J prints its stack
	 * trace.
	 */
	public void error(String code, Object msg, Throwable e) {
		log.error(code + " " + msg, e);
	}

	public void info(String code, Object msg) {
		log.info("{} {}", code, msg);
	}

	public void debug(Object msg) {
		log.debug("{}", msg);
	}

	public void debug(String code, Object msg) {
		log.debug("{} {}", code, msg);
	}
}
