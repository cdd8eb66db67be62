package com.torvobex.messagetroll.data.db.roomdb

import android.content.Context
import dao.ContactDao
import dao.ItemDao
import s2.t_2
import s2.u_2

abstract class Database : u_2() {
    abstract fun getContactDao(): ContactDao
    abstract fun getItemDao(): ItemDao

    /**
     * This property is for create database file  in internal storage
     */
    companion object {
        /**
         * Holds the one shared database; getInstance builds it at most once and returns the same
         * object afterwards.
         */
        private var instance: Database? = null

        /**
         * Synchronized so two threads making the first call at once cannot each build a separate
         * database.
         */
        @Synchronized
        fun getInstance(context: Context): Database {
            if (instance == null) {
                val builder = t_2
                    .a(context.applicationContext, Database::class.java, "database")
                builder.h = false
                builder.i = true
                instance = builder.b()
            }
            return instance!!
        }
    }
}
