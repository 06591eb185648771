/*
 * Adds no fields, so it carries only what BaseBean declares.
 */
package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

public class UpHeadBean extends BaseBean {
}
