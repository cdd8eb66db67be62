/*
 * Declares the Room database with Conversation and ChatMessage tables and builds one instance the
 * first time it is asked for; callers get the two DAOs from that instance.
 */
package com.torvobex.messagetroll.data.db.roomdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ContactDao
import dao.ItemDao
import model.ChatMessage
import model.Conversation

@androidx.room.Database(entities = [Conversation::class, ChatMessage::class], version = 1, exportSchema = false)
abstract class Database : RoomDatabase() {
    abstract fun getContactDao(): ContactDao
    abstract fun getItemDao(): ItemDao

    /**
     * This property is for create database file  in internal storage
     */
    companion object {
        private var instance: Database? = null

        /**
         * Synchronized so concurrent first calls build only one database; the application context
         * keeps the static field from holding an Activity.
         */
        @Synchronized
        fun getInstance(context: Context): Database {
            if (instance == null) {
                val builder = Room
                    .databaseBuilder(context.applicationContext, Database::class.java, "database")
                // There is no migration, so any schema version change drops and recreates every
                // table and stored data is lost.
                builder.fallbackToDestructiveMigration()
                instance = builder.build()
            }
            return instance!!
        }
    }
}
