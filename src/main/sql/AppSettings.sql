-- Copied on first start and never read: an empty database.
VACUUM;
