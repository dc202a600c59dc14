package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 营销校验 */
public class PmCheckBean extends BaseDomain implements Serializable {
}
