/*
 * Base for platform facades. Each subclass gets a logger named after its own runtime class,
 * because getClass is evaluated per instance, and it also gets the HtmlIBaseService that Spring
 * injects for its calls.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.core.log.BffLogger;

/**
 * 平台服务门面的基类
 */
public abstract class SupperFacade {
	protected final BffLogger logger = new BffLogger(getClass());

	@Autowired
	protected HtmlIBaseService htmlIBaseService;
}
