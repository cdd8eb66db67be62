package models

import com.helper.data.model.DudeModel

/**
 * The promo apps of the server's answer.
 */
class DudeData(val dudes: List<DudeModel>?)
