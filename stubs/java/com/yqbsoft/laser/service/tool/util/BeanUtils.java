/* Stand-in for the platform's shared library (laser): copies same-named properties between beans. */
package com.yqbsoft.laser.service.tool.util;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.ClassUtils;

public class BeanUtils {
	public static void copyAllPropertys(Object target, Object source) {
		copy(target, source, false);
	}

	public static void copyAllPropertysNotNull(Object target, Object source) {
		copy(target, source, true);
	}

	private static void copy(Object target, Object source, boolean notNull) {
		if (null == target || null == source) {
			return;
		}
		BeanWrapper from = new BeanWrapperImpl(source);
		BeanWrapper to = new BeanWrapperImpl(target);
		for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
			String name = pd.getName();
			if (!from.isReadableProperty(name) || !to.isWritableProperty(name)) {
				continue;
			}
			Object value = from.getPropertyValue(name);
			if (notNull && null == value) {
				continue;
			}
			if (null == value || ClassUtils.isAssignableValue(to.getPropertyType(name), value)) {
				to.setPropertyValue(name, value);
			}
		}
	}
}
