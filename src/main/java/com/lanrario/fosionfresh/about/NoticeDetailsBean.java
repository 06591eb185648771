/*
 * Adds no fields to BaseBean, so only code and msg are mapped from a notice-details response.
 */
package com.lanrario.fosionfresh.about;

import com.lanrario.fosionfresh.base.BaseBean;

public class NoticeDetailsBean extends BaseBean {
}
