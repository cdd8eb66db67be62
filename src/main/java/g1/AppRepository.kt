package g1

import android.app.Application
import com.torvobex.messagetroll.data.db.roomdb.Database
import dao.ContactDao
import dao.ItemDao

/** The view models' access to the database's DAOs. */
class AppRepository(application: Application) {
    @JvmField
    val itemDao: ItemDao = Database.getInstance(application).getItemDao()
    val contactDao: ContactDao = Database.getInstance(application).getContactDao()
}
