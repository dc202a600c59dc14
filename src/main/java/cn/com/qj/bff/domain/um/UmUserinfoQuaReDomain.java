package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/** 用户资质补充信息 */
public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {
}
