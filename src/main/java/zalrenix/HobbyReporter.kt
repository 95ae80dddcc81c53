/*
 * Sends analytics records for the hobby and gender/age settings through BizReportManager. Each
 * method builds one record with ReportRecordFactory2 from a fixed pair of codes. The selection
 * methods also put a joined text of item names into the record's reserve1 field before sending.
 * Names within a group are separated by commas, and groups by a semicolon.
 */
package zalrenix

import com.tencent.radio.R
import com.tencent.radio.setting.hobby.model.Gender

object HobbyReporter {
    fun reportHobbyToggle(checked: Boolean) {
        // Both branches use the same code pair, and only the factory method differs with the
        // checked state.
        if (checked) {
            BizReportManager.getInstance()
                .reportV2(ReportRecordFactory2.buildRecordType1("34", "10045"))
        } else {
            BizReportManager.getInstance()
                .reportV2(ReportRecordFactory2.buildRecord("34", "10045"))
        }
    }

    fun reportSelectionEntryClick() {
        BizReportManager.getInstance()
            .reportV2(ReportRecordFactory2.buildRecordType1("853", "10046"))
    }

    fun reportSelectedHobbies(selectedList: ArrayList<CategorySelectItem>) {
        val itemBuilder = StringBuilder()
        // A comma goes after every item except the last, so names A, B, C give "A,B,C"; an empty
        // list gives an empty string.
        selectedList.forEachIndexed { index, categorySelectItem ->
            itemBuilder.append(categorySelectItem.name)
            if (index < selectedList.lastIndex) {
                itemBuilder.append(",")
            }
        }
        val report = ReportRecordFactory2.buildRecord("853", "10046")
        ReportUtils.putField(report, "reserve1", itemBuilder.toString())
        BizReportManager.getInstance().reportV2(report)
    }

    fun reportCategoryClick() {
        BizReportManager.getInstance()
            .reportV2(ReportRecordFactory2.buildRecord("853", "10047"))
    }

    fun reportGenderEntryClick() {
        BizReportManager.getInstance()
            .reportV2(ReportRecordFactory2.buildRecordType1("853", "10048"))
    }

    fun reportGenderAge(gender: Gender?, age: String?) {
        // Nothing is reported unless both gender and age are known.
        if (gender != null && age != null) {
            val sb = StringBuilder()
            // Only MEN and WOMEN add a label; any other gender leaves the part before the
            // semicolon empty.
            when (gender) {
                Gender.MEN -> {
                    sb.append(RadioUtil.getString(R.string.men))
                }
                Gender.WOMEN -> {
                    sb.append(RadioUtil.getString(R.string.women))
                }
                else -> {
                }
            }
            // For example, age "20" yields the gender label, a semicolon, 20, then the age suffix
            // string.
            sb.append(";").append(age).append(RadioUtil.getString(R.string.age_sub))
            val report = ReportRecordFactory2.buildRecord("853", "10048")
            ReportUtils.putField(report, "reserve1", sb.toString())
            BizReportManager.getInstance().reportV2(report)
        }
    }

    fun reportSubCategoryClick() {
        BizReportManager.getInstance()
            .reportV2(ReportRecordFactory2.buildRecordType1("853", "10049"))
    }

    fun reportCategorySelection(categoryList: ArrayList<CategorySelectItem>,
                                subCategoryList: ArrayList<CategorySelectItem>) {
        val itemBuilder = StringBuilder()
        categoryList.forEachIndexed { index, categorySelectItem ->
            itemBuilder.append(categorySelectItem.name)
            if (index < categoryList.lastIndex) {
                itemBuilder.append(",")
            }
        }

        // The semicolon and sub-category names are added only when there are sub-categories:
        // categories A, B with sub-category C give "A,B;C", while no sub-categories give just
        // "A,B".
        if (subCategoryList.isNotEmpty()) {
            itemBuilder.append(";")
            subCategoryList.forEachIndexed { index, categorySelectItem ->
                itemBuilder.append(categorySelectItem.name)
                if (index < subCategoryList.lastIndex) {
                    itemBuilder.append(",")
                }
            }
        }

        val report = ReportRecordFactory2.buildRecord("853", "10049")
        ReportUtils.putField(report, "reserve1", itemBuilder.toString())
        BizReportManager.getInstance().reportV2(report)
    }
}
