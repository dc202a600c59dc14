/*
 * Boots the Spring Boot application; scanning from this package picks up beans such as
 * HtmlIBaseService under cn.com.qj.bff.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动
 */
@SpringBootApplication
public class BffApplication {
	public static void main(String[] args) {
		SpringApplication.run(BffApplication.class, args);
	}
}
