/*
 * Serializable value holding a company name and its unread-message text, both kept as strings.
 */
package com.example.brjapp.mvp.factory.model.main

import java.io.Serializable

data class getMsgEty(val companyName: String,
                     val unReadMessage: String) : Serializable {
}
