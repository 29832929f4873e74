/*
 * Mutable container that groups one person record with its feature records and two free-form
 * strings for limit and schedule. Fields start null, and setters keep the passed references
 * without copying them.
 */
package net.obvaria.facelog;

import java.util.List;

import net.obvaria.facelog.db.FeatureBean;
import net.obvaria.facelog.db.PersonBean;

/**
 * 人员数据包:人员,特征,通行限制与时间表
 */
public class PersonDataPackage {
	private List<FeatureBean> featureBeans;
	private String limit;
	private PersonBean personBean;
	private String schedule;

	public List<FeatureBean> getFeatureBeans() {
		return featureBeans;
	}
	public void setFeatureBeans(List<FeatureBean> featureBeans) {
		this.featureBeans = featureBeans;
	}
	public String getLimit() {
		return limit;
	}
	/**
	 * Stored as an opaque string; nothing here parses it or checks its format.
	 */
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public PersonBean getPersonBean() {
		return personBean;
	}
	public void setPersonBean(PersonBean personBean) {
		this.personBean = personBean;
	}
	public String getSchedule() {
		return schedule;
	}
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
}
