package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 文件
 */
@Repository
public class FileService extends SupperFacade {
}
